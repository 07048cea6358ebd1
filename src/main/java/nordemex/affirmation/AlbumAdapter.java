/*
 * Binds a list of AlbumItem values to RecyclerView cards inflated from album_card, filling each
 * card's title, subtitle and cover image from the item at its position. The list is held by
 * reference, so the owner adds items to it and then calls refresh to redraw. A card tap goes to
 * the single listener, with the position read at the moment of the tap.
 */
package nordemex.affirmation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One card per album: cover, title and subtitle. A tap reports the album's position.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    public interface OnAlbumClickListener {
        void onAlbumClick(int position);
    }

    private final Context context;
    private final ArrayList<AlbumItem> albums;
    /**
     * Not set by the constructor, so setOnAlbumClickListener must be called before any card is
     * tapped, because the click handler calls it directly.
     */
    private OnAlbumClickListener listener;

    public AlbumAdapter(Context context, ArrayList<AlbumItem> albums) {
        this.context = context;
        this.albums = albums;
    }

    public void setOnAlbumClickListener(OnAlbumClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws the list after the albums were added.
     */
    public void refresh() {
        // Rebinds every card, since the adapter is not told which items the owner added to the
        // shared list.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.album_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AlbumItem album = albums.get(position);
        holder.title.setText(album.getText());
        holder.subtitle.setText(album.getSubtitle());
        holder.cover.setImageResource(album.getCover());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the tap happens rather than using the one it was bound
                // with, so a card that has moved since binding still reports its current index.
                listener.onAlbumClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Looks up the three views once per inflated card, so binding only sets their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, subtitle;
        final ImageView cover;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            cover = view.findViewById(R.id.cover);
        }
    }
}
