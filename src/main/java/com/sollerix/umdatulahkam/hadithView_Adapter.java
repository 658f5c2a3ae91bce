/*
 * Binds hadithView_item values to the text views of each card, forwards card taps by adapter
 * position, and filters the shown list by the hadith's Arabic text. The constructor keeps the
 * caller's list as the displayed list and takes a separate snapshot copy. The filter always
 * searches that snapshot and writes its result back into the displayed list in place. The click
 * listener must be set before holders are created, because each holder captures the listener when
 * it is built.
 */
package com.sollerix.umdatulahkam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class hadithView_Adapter extends RecyclerView.Adapter<hadithView_Adapter.hadithView_ViewHolder> implements Filterable {

    /**
     * This is the caller's own list object, so filtering changes that list as well.
     */
    private ArrayList<hadithView_item> mHadithList;
    /**
     * A snapshot taken at construction. Items added to the caller's list later are not searched.
     */
    private ArrayList<hadithView_item> mHadithListFull;
    private OnItemClickListener mListener;


    public interface OnItemClickListener {
        void onCardClick(int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // This only affects holders created after the call, because each holder stores the
        // listener passed to it in onCreateViewHolder.
        mListener = listener;
    }

    public static class hadithView_ViewHolder extends RecyclerView.ViewHolder {
        public TextView hadithNumber;
        public TextView hadithNumberAR;
        public TextView hadithArabic;
        public TextView hadithReference;
        public TextView hadithTranslation;
        public TextView hadithVocabulary;
        public TextView hadithMeaning;
        public TextView hadithRules;
        public LinearLayout hadithView_cardView;


        public hadithView_ViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);

            hadithNumber = itemView.findViewById(R.id.hadith_number);
            hadithNumberAR = itemView.findViewById(R.id.hadithNumberAR);
            hadithArabic = itemView.findViewById(R.id.hadith_arabic);
            hadithReference = itemView.findViewById(R.id.hadith_reference);
            hadithTranslation = itemView.findViewById(R.id.hadith_translation);
            hadithVocabulary = itemView.findViewById(R.id.hadith_vocabulary);
            hadithMeaning = itemView.findViewById(R.id.hadith_meanings);
            hadithRules = itemView.findViewById(R.id.hadith_rules);

            hadithView_cardView = itemView.findViewById(R.id.hadithView_cardView);

            hadithView_cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The position can be NO_POSITION while an item is being removed or the
                        // data changed, and such taps are dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onCardClick(position);
                        }
                    }
                }
            });
        }
    }

    public hadithView_Adapter(ArrayList<hadithView_item> hadithViewList) {
        mHadithList = hadithViewList;
        mHadithListFull = new ArrayList<>(hadithViewList);

    }

    @Override
    public hadithView_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_hadith_view_item, parent, false);
        // Passes the listener as it is now, which may be null.
        hadithView_ViewHolder evh = new hadithView_ViewHolder(v, mListener);
        return evh;
    }

    @Override
    public void onBindViewHolder(hadithView_ViewHolder holder, int position) {
        hadithView_item currentItem = mHadithList.get(position);
        // The number is shown with a fixed prefix label, unlike the other fields, which are set as
        // they are.
        holder.hadithNumber.setText("حدیث: " + currentItem.getHadithNumber());
        holder.hadithNumberAR.setText(currentItem.getHadithNumberAR());
        holder.hadithArabic.setText(currentItem.getHadithArabic());
        holder.hadithReference.setText(currentItem.getHadithReference());
        holder.hadithTranslation.setText(currentItem.getHadithTranslate());
        holder.hadithVocabulary.setText(currentItem.getHadithVocabulary());
        holder.hadithMeaning.setText(currentItem.getHadithMeaning());
        holder.hadithRules.setText(currentItem.getHadithRules());
    }

    @Override
    public int getItemCount() {
        return mHadithList.size();
    }

    @Override
    public Filter getFilter() {
        return hadithView_Filter;
    }

    private Filter hadithView_Filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<hadithView_item> filterList = new ArrayList<>();
            // A null or empty constraint restores every snapshot item.
            if (constraint == null || constraint.length() == 0) {
                filterList.addAll(mHadithListFull);
            } else {
                // Trim runs after the length check. A constraint of two spaces becomes "", which
                // every Arabic text contains, so every item is kept.
                String filterPattern = constraint.toString().toLowerCase().trim();
                // performFiltering runs on a worker thread, so it reads only the snapshot, never
                // the displayed list.
                for (hadithView_item item : mHadithListFull) {
                    // Only the Arabic text is searched. The translation and other fields are
                    // ignored.
                    if (item.getHadithArabic().toLowerCase().contains(filterPattern)) {
                        filterList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list is emptied and refilled in place on the UI thread, then fully
            // redrawn.
            mHadithList.clear();
            mHadithList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

}
