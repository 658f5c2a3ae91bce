/*
 * Adapts a list of index_item entries to RecyclerView cards and is used by both the book grid in
 * index and the chapter list in index1. The list given to the constructor is displayed by
 * reference, while a copy made at construction is the source every filter result is drawn from.
 * Publishing a result rewrites the caller's list in place. Taps go from each card's click listener
 * in the view holder to onCardClick with the holder's adapter position, which the activities use
 * to index the same list.
 */
package com.sollerix.umdatulahkam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class indexAdapter extends RecyclerView.Adapter<indexAdapter.indexViewHolder> implements Filterable {
    //ArrayList and other variables storing the data
    private ArrayList<index_item> mBookList;
    private ArrayList<index_item> mBookListFull;
    private indexAdapter.OnItemClickListener mListener;

    public interface OnItemClickListener{
        void onCardClick(int position);
    }

    public void  setOnItemClickListener(indexAdapter.OnItemClickListener listener){
        mListener = listener;
    }

    //Creating and Assigning Data to the List when constructor is called
    public indexAdapter(ArrayList<index_item> bookList){
        mBookList = bookList;
        // Later additions to the shared list are not in this copy and vanish on the next filter.
        mBookListFull = new ArrayList<>(mBookList);
    }

    /**
     * Creating and Inflating the xml layout
     */
    @NonNull
    @Override
    public indexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_index_item,parent,false);
        indexViewHolder mvh = new indexViewHolder(view,mListener);
        return mvh;
    }

    /**
     * Assigning the views with content
     */
    @Override
    public void onBindViewHolder(@NonNull indexViewHolder holder, int position) {
        index_item currentArticle = mBookList.get(position);
        holder.bookNumber.setText(currentArticle.getBookNumber());
        holder.bookTitle.setText(currentArticle.getBookTitle());

    }

    @Override
    public int getItemCount() {
        return mBookList.size();
    }

    @Override
    public Filter getFilter() {
        return indexFilter;
    }
    private Filter indexFilter = new Filter() {
        // A null or empty constraint restores the whole copy. Otherwise it matches against the
        // title as stored, which in index and index1 begins with a run of spaces; since the
        // pattern is trimmed, that padding does not block a match. Example: pattern " Abc "
        // becomes "abc" and matches a stored "   ABC d".
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<index_item> filteredList = new ArrayList<>() ;
            if(constraint == null || constraint.length()==0){
                filteredList.addAll(mBookListFull);
            }else{
                String filteredPattern = constraint.toString().toLowerCase().trim();
                for(index_item item: mBookListFull){
                    if(item.getBookTitle().toLowerCase().contains(filteredPattern)){
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        // Runs on the UI thread after performFiltering; notifyDataSetChanged rebinds every card
        // because the change is not itemised.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mBookList.clear();
            mBookList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };


    /**
     * View holder assigns the id of each view on the xml file to their object
     */
    public static class indexViewHolder extends RecyclerView.ViewHolder{
        public TextView bookNumber;
        public TextView bookTitle;
        public CardView myCardView;
        /**
         * The listener is read here once, so only holders built after setOnItemClickListener
         * report taps.
         */
        public indexViewHolder(@NonNull View itemView, indexAdapter.OnItemClickListener listener) {
            super(itemView);
            bookNumber = itemView.findViewById(R.id.bookNumber);
            bookTitle = itemView.findViewById(R.id.bookTitle);
            myCardView = itemView.findViewById(R.id.myCardV);
            myCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        int position = getAdapterPosition();
                        // Taps on a holder with no current adapter position are ignored.
                        if(position!=RecyclerView.NO_POSITION){
                            listener.onCardClick(position);
                        }
                    }
                }
            });
        }
    }



}
