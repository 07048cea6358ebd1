/*
 * Binds AlbumItem quotes to rows inflated from trainer_item and turns both per-row controls into
 * one listener call. The chosen action travels through the static flags in AlbumItem rather than
 * through the callback, so the listener has to read getSaveFlag and getShareFlag during
 * onQuoteAction.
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
 * One row per quote with its text, a save control and a share control. Each control sets its
 * AlbumItem flag to "1" and the other to "0" (a save skipped on the saved list leaves its flag
 * set), then reports the row to the listener, which acts on the flags.
 */
public class TrainerQuotesAdapter extends RecyclerView.Adapter<TrainerQuotesAdapter.ViewHolder> {

    public interface TrainerItemListener {
        void onQuoteAction(int position);
    }

    private final Context context;
    private final ArrayList<AlbumItem> quotes;
    /**
     * Must be set before either control is tapped, because both click handlers call it directly.
     */
    private TrainerItemListener listener;

    public TrainerQuotesAdapter(Context context, ArrayList<AlbumItem> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    public void setItemClickListener(TrainerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.trainer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.text.setText(quotes.get(position).getText());
        holder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are written before the listener runs, so during the callback exactly
                // one of them is "1" for this press. Reversing the order would let the listener
                // act on the previous press.
                AlbumItem.setSaveFlag("1");
                AlbumItem.setShareFlag("0");
                listener.onQuoteAction(holder.getAdapterPosition());
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the save flag is what stops a save still left at "1" from an earlier
                // press, such as one skipped on the saved list, from being acted on together with
                // this share.
                AlbumItem.setShareFlag("1");
                AlbumItem.setSaveFlag("0");
                listener.onQuoteAction(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final View save, share;

        ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.quote_text);
            save = view.findViewById(R.id.save);
            share = view.findViewById(R.id.share);
        }
    }
}
