/*
 * Binds a list of language names to item_language rows and forwards row taps to one optional
 * listener, passing the adapter position. Each view holder registers itself as its row's click
 * listener. onClick reads the adapter's listener field at tap time, so a listener set after the
 * rows exist still applies.
 */
package com.pritatia.speaktr.view.main.fragments.Settings;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatia.speaktr.R;

import java.util.ArrayList;
import java.util.List;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LangViewholder> {
    private static final String TAG = "TAG";
    LayoutInflater layoutInflater;
    List<String> list = new ArrayList<>();
    Context context;

    public LanguagesAdapter(Context context, List<String> list) {
        this.context = context;
        // The given list is kept as is, not copied, and both binding and getItemCount read it
        // directly.
        this.list = list;
        Log.e(TAG, "RecyclerAdaptor: context " + context.getClass().toString()
                + " / list size is " + this.list.size());
    }

    @NonNull
    @Override
    public LangViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Log.e(TAG, "onCreateViewHolder: ");
        // The row is inflated with attachToRoot false, because RecyclerView adds the row to the
        // parent itself.
        layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View v = layoutInflater.inflate(R.layout.item_language, viewGroup, false);
        return new LangViewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LangViewholder langViewholder, int i) {
        langViewholder.mName.setText(list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LangViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mName;

        public LangViewholder(@NonNull View itemView) {
            super(itemView);

            mName = itemView.findViewById(R.id.language_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps made before any listener is set are ignored. getAdapterPosition gives the row's
            // current index into list.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getAdapterPosition());
        }
    }

    //for customizing click event
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public LanguagesAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(LanguagesAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
