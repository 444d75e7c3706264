/*
 * Lists the top coaches in the same avatar, name and caption row as the rocket strip, with the
 * price as caption. A tap wraps the coach in ProfessionalCellModel to get the skill page URL and
 * post data, then opens that page with the coach uid, the "publish" source and the category given
 * to the adapter.
 */
package com.cylebex.lanmei.customer.publish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseAdapter;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.model.ProfessionalData;
import com.cylebex.lanmei.customer.model.ProfessionalCellModel;
import com.cylebex.lanmei.nav.Navigator;

import java.util.List;

/**
 * The top coaches of the category on the publish page; a tap opens the coach's skill page.
 */
public class TopProfessionalAdapter extends BaseAdapter<ProfessionalData> {

    /**
     * Passed unchanged to every skill page opened from this list.
     */
    private final CategoryInfo mCategoryInfo;

    public TopProfessionalAdapter(Context context, List<ProfessionalData> data, CategoryInfo categoryInfo) {
        super(context, data);
        mCategoryInfo = categoryInfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses RocketAdapter's holder and layout, so the cast in onBindViewHolder holds.
        return new RocketAdapter.UserHolder(mLayoutInflater.inflate(R.layout.publish_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ProfessionalData data = mData.get(position);
        ((RocketAdapter.UserHolder) holder).bind(data.face, data.nickname, data.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfessionalCellModel cell = new ProfessionalCellModel(data);
                Navigator.goToServiceSkillFragment(cell.getUrl(), cell.getPostData(), data.coach_uid, "publish",
                        mCategoryInfo);
            }
        });
    }
}
