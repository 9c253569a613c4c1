/*
 * Shows a list of video entries as RecyclerView rows with a title and a thumbnail, and narrows the
 * rows by title text. The constructor keeps the caller's list as the displayed list and copies it
 * into a backup. The filter searches that backup and rewrites the displayed list in place, so the
 * caller's list object changes as well. Thumbnail URLs are two string resources wrapped around
 * each entry's L value, loaded with Picasso. Row taps go from each ViewHolder to an optional
 * listener, which a holder receives only when it is created.
 */
package com.minono.reetexamnotes.Notes.LevelB.MathPDFYT;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.minono.reetexamnotes.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Adpter_moviesList extends RecyclerView.Adapter<Adpter_moviesList.ViewHolder> implements Filterable {

    Context context;
    /**
     * The displayed list, the same object the caller passed in. publishResults empties and refills
     * it, so the positions in click callbacks index into the filtered rows.
     */
    List<List_Movies> list_Movies;
    /**
     * A copy taken once, in the constructor, that every filter pass searches. Entries added to the
     * caller's list afterwards are never searched or restored by the filter.
     */
    List<List_Movies> list_Moviesall;
    public OnItemClickListner mlistner;
    public interface OnItemClickListner {
        void onItemClick(int position);
    }
    /**
     * onCreateViewHolder reads mlistner and hands it to each new holder, so a listener set after
     * holders exist doesn't reach them.
     */
    public void setOnItemClickListener(OnItemClickListner listener) {
        mlistner = listener;
    }

    public Adpter_moviesList(List<List_Movies> list_Movies, Context context) {
        this.list_Movies = list_Movies;
        this.context = context;
        list_Moviesall = new ArrayList<>(list_Movies);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movies_layout_list, parent, false);
        return new ViewHolder(view,mlistner);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        List_Movies listMovie = list_Movies.get(position);
        holder.title.setText(listMovie.getT());
        // Try the cached thumbnail first, fall back to the network on failure
        Picasso.get().load(context.getResources().getString(R.string.thumnailurl1)+ listMovie.getL() + context.getResources().getString(R.string.thumnailurl2)
        ).networkPolicy(NetworkPolicy.OFFLINE).into(holder.imageView, new Callback() {
            @Override
            public void onSuccess() {
                // The cached copy is already on screen here, so this second load uses the same URL
                // and the offline policy again.
                Picasso.get().load(context.getResources().getString(R.string.thumnailurl1)+ listMovie.getL() + context.getResources().getString(R.string.thumnailurl2)
                ).networkPolicy(NetworkPolicy.OFFLINE).into(holder.imageView);
                // The spinner is hidden on both outcomes, so a row never keeps spinning once
                // Picasso has answered.
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                // The cache had no copy, so the same URL is loaded without the offline policy,
                // which lets Picasso fetch it from the network.
                Picasso.get().load(context.getResources().getString(R.string.thumnailurl1)+ listMovie.getL() + context.getResources().getString(R.string.thumnailurl2)
                ).into(holder.imageView);
                holder.progressBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_Movies.size();
    }

    @Override
    public Filter getFilter() {
        return movieFilter;
    }
    /**
     * As with any Android Filter, performFiltering runs on a worker thread and publishResults runs
     * on the UI thread, so only the second one touches the shared list.
     */
    private Filter movieFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<List_Movies> filteredList = new ArrayList<>();
            // An empty query puts every item back from the backup. For example, clearing "alg"
            // restores the full list.
            if (charSequence.toString().isEmpty()) {
                filteredList.addAll(list_Moviesall);
            }else {
                // The query is lowercased and trimmed, but titles are only lowercased. So " Alg "
                // becomes "alg" and matches "Algebra Part 1" as a case-insensitive substring.
                String filterPatter = charSequence.toString().toLowerCase().trim();
                for (List_Movies listMovie : list_Moviesall) {
                    if (listMovie.getT().toLowerCase().contains(filterPatter)) {
                        filteredList.add(listMovie);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The list is refilled in place instead of being replaced, so the activity's
            // list_movies, which is the same object, holds exactly the matches after each pass.
            list_Movies.clear();
            list_Movies.addAll((List)filterResults.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Holds the views of one row and passes card taps to the listener it was built with.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ProgressBar progressBar;
        TextView title;
        CardView cardView;
        RelativeLayout layoutsize;
        public ViewHolder(@NonNull View itemView, final OnItemClickListner listener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_imageview_listvideo);
            title = itemView.findViewById(R.id.item_title);
            cardView = itemView.findViewById(R.id.item_cardview);
            progressBar = itemView.findViewById(R.id.youtubePlayerthu_progress);
            layoutsize = itemView.findViewById(R.id.card_size_listmovies);
            // Only the card responds to taps, not the image or the title on their own.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Can be RecyclerView.NO_POSITION (-1) while the item is removed or layout
                        // is pending; such a tap is dropped.
                        int postionlist =getAdapterPosition();
                        if (postionlist != RecyclerView.NO_POSITION) {
                            listener.onItemClick(postionlist);
                        }
                    }
                }
            });
        }
    }
}
