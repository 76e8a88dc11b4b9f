/*
 * Renders qualification entries from a dropdown list response as RecyclerView rows and forwards a
 * tapped row's index to a ProjectDropDownCallback. Rows reuse the shared dropdown_item layout,
 * whose text view the holder caches; binding writes the qualification text and replaces the row's
 * click listener each time it is bound.
 */
package com.example.mobilizationpannel.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobilizationpannel.R;
import com.example.mobilizationpannel.callback.ProjectDropDownCallback;
import com.example.mobilizationpannel.response.DropdownListResponse;

import java.util.List;

public class HighestQualDropDownListAdapter extends RecyclerView.Adapter<HighestQualDropDownListAdapter.DropDownViewHolder> {

    /**
     * Stored by reference as passed in; a null list is treated as empty by getItemCount.
     */
    List<DropdownListResponse.Qualification> qualificationDropdownList;
    ProjectDropDownCallback projectDropDownCallback;


    public HighestQualDropDownListAdapter(List<DropdownListResponse.Qualification> list, ProjectDropDownCallback projectDropDownCallback) {
        this.qualificationDropdownList = list;
        this.projectDropDownCallback = projectDropDownCallback;
    }


    @Override
    public DropDownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_item, parent, false);
        return new DropDownViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DropDownViewHolder holder, int position) {

        if (qualificationDropdownList != null) {
            holder.txt_item.setText(qualificationDropdownList.get(position).getQualification());
        } else {
            Log.d("DropdownAdapter", "Data Not Found!");

        }

        // Calls highestQualificationItemClick with the position captured at bind time and always
        // true, so the receiver looks up the chosen qualification by that index.
        holder.itemView.setOnClickListener(view -> {
            projectDropDownCallback.highestQualificationItemClick(position, true);
        });


    }

    @Override
    public int getItemCount() {
        return qualificationDropdownList == null ? 0 : qualificationDropdownList.size();
    }

    public class DropDownViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_item;

        public DropDownViewHolder(View itemView) {
            super(itemView);
            txt_item = itemView.findViewById(R.id.txt_issue);

        }

    }


}
