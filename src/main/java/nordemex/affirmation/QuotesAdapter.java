/*
 * Shows a list of Quote objects in rows inflated from quote_item, setting each row's text and
 * wiring its share view to the listener. The list is held by reference, so the owner changes it
 * and then notifies the adapter. Sharing itself is left to the listener, which receives only the
 * row position and looks the quote up in its own list.
 */
package nordemex.affirmation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row per quote with its text and a share control.
 */
public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.ViewHolder> {

    public interface QuoteItemListener {
        void shareQuote(int position);
    }

    private final Context context;
    private final ArrayList<Quote> quotes;
    /**
     * Must be set before any share control is tapped, because the click handler calls it directly.
     */
    private QuoteItemListener listener;

    public QuotesAdapter(Context context, ArrayList<Quote> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    public void setItemClickListener(QuoteItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.quote_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.text.setText(quotes.get(position).getText());
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at tap time, not the bound one, so a row that has moved since
                // binding reports its current index.
                listener.shareQuote(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final View share;

        ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.quote_text);
            share = view.findViewById(R.id.share);
        }
    }
}
