/*
 * Footer row of the event screen. It shows the event time and location from the header, a member
 * count, and a nested member list through MemberAdapter. The detail button opens the event's web
 * page via EventDetailClickListener, which reads eventInfo from this holder. bind ignores its
 * argument and redraws from the data passed to the constructor.
 */
package com.gx.tjsq.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.model.ActivityTickets;
import com.gx.tjsq.model.Event;
import com.gx.tjsq.util.DateUtils;
import com.gx.tjsq.view.tjview.divider.DividerBuilder;

import java.util.List;

public class GroupDetailHolder extends BaseViewHolder {

    /**
     * Package-visible so EventDetailClickListener can build the page URL from the event's id.
     */
    Event eventInfo;
    private ActivityTickets headerInfo;
    private List members;

    private TextView titleView;
    private TextView dateView;
    private TextView countView;
    private View detailButton;
    private RecyclerView memberList;

    public GroupDetailHolder(View itemView, ActivityTickets headerInfo, List members, Event eventInfo) {
        super(itemView);
        this.eventInfo = eventInfo;
        this.headerInfo = headerInfo;
        this.members = members;
        titleView = (TextView) itemView.findViewById(R.id.title);
        dateView = (TextView) itemView.findViewById(R.id.date);
        countView = (TextView) itemView.findViewById(R.id.count);

        detailButton = itemView.findViewById(R.id.event_detail);
        detailButton.setOnClickListener(new EventDetailClickListener(this));

        memberList = (RecyclerView) itemView.findViewById(R.id.member_list);
        memberList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // The decoration is added once, in the constructor rather than in bind, so rebinding does
        // not stack dividers. Its colour and height come from resources.
        memberList.addItemDecoration(new DividerBuilder(itemView.getContext())
                .setColor(itemView.getContext().getResources().getColor(R.color.primaryDark))
                .setSize(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.activity_margin))
                .build());

    }

    @Override
    public void bind(Object item) {
        if (headerInfo != null) {
            // The title view receives the formatted activity time and the date view receives the
            // location.
            titleView.setText(DateUtils.formatTime(headerInfo.getActivityTime()));
            dateView.setText(headerInfo.getLocation());
        }

        if (members != null) {
            // A new MemberAdapter is set on every bind. The count text is the list size plus a
            // suffix, so 5 members show "5人".
            memberList.setAdapter(new MemberAdapter(itemView.getContext(), members));
            countView.setText(members.size() + "人");
        }

    }
}
