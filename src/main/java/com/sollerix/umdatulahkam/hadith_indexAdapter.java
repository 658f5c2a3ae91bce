/*
 * Backs a chapter's hadith list in a RecyclerView, inflating one card per item and reporting taps
 * by position to a registered OnItemClickListener. It displays the list passed in by reference and
 * keeps its own copy of the full contents taken at construction. Its Filter rebuilds the displayed
 * list from that copy, so filtering changes the caller's list in place. A tap travels from the
 * card's click listener in the view holder to onCardClick with the holder's current adapter
 * position.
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

public class hadith_indexAdapter extends RecyclerView.Adapter<hadith_indexAdapter.hadithIndexViewHolder>  implements Filterable {
    //ArrayList and other variables storing the data
    private ArrayList<hadith_index_item> mHadithList;
    private ArrayList<hadith_index_item> mHadithListFull;
    private OnItemClickListener mListener;

    public interface OnItemClickListener{
        void onCardClick(int position);
    }

    public void  setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    //Creating and Assigning Data to the List when constructor is called
    public hadith_indexAdapter(ArrayList<hadith_index_item> hadithList){
        mHadithList = hadithList;
        // The copy is taken once; items added to the shared list after construction are not in it,
        // so the next filter drops them.
        mHadithListFull = new ArrayList<>(mHadithList);
    }

    /**
     * Creating and Inflating the xml layout
     */
    @NonNull
    @Override
    public hadithIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_hadith_index_item,parent,false);
        hadithIndexViewHolder mvh = new hadithIndexViewHolder(view,mListener);
        return mvh;
    }

    /**
     * Assigning the views with content
     */
    @Override
    public void onBindViewHolder(@NonNull hadithIndexViewHolder holder, int position) {
        hadith_index_item currentArticle = mHadithList.get(position);
        holder.hadithNumber.setText(currentArticle.getHadithNumber());
        holder.hadithTitle.setText(currentArticle.getHadithTitle());
    }

    @Override
    public int getItemCount() {
        return mHadithList.size();
    }

    @Override
    public Filter getFilter() {
        return hadith_indexFilter;
    }
    private Filter hadith_indexFilter = new Filter() {
        // Runs on Filter's worker thread and only reads the copy. A null or empty constraint
        // restores everything; otherwise it keeps items whose lower-cased title contains the
        // lower-cased, trimmed pattern. Example: a constraint of two spaces has length 2 but trims
        // to "", and every title contains "", so all items are kept.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<hadith_index_item> filteredList = new ArrayList<>() ;
            if(constraint == null || constraint.length()==0){
                filteredList.addAll(mHadithListFull);
            }else{
                String filteredPattern = constraint.toString().toLowerCase().trim();
                for(hadith_index_item item: mHadithListFull){
                    if(item.getHadithTitle().toLowerCase().contains(filteredPattern)){
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        // Runs on the UI thread; clearing and refilling the shared list rather than replacing it
        // keeps the activity's list and this adapter in step.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mHadithList.clear();
            mHadithList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };


    /**
     * View holder assigns the id of each view on the xml file to their object
     */
    public static class hadithIndexViewHolder extends RecyclerView.ViewHolder{
        public TextView hadithNumber;
        public TextView hadithTitle;
        public CardView myCardView;
        /**
         * The listener is captured here, so setOnItemClickListener affects only holders created
         * after it is called.
         */
        public hadithIndexViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            hadithNumber = itemView.findViewById(R.id.hadithNumber);
            hadithTitle = itemView.findViewById(R.id.hadithTitle);
            myCardView = itemView.findViewById(R.id.myCardV);
            myCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        int position = getAdapterPosition();
                        // NO_POSITION is returned while the holder is not bound to a current item,
                        // such as during a pending data change; such taps are dropped.
                        if(position!=RecyclerView.NO_POSITION){
                            listener.onCardClick(position);
                        }
                    }
                }
            });
        }
    }




}
