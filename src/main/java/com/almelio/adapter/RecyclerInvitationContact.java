/*
 * Keeps a selection map from nickname to contact id next to the contact list, and setData resets
 * both together. Taps arrive through onItemClick, which flips the map entry and redraws that row's
 * check box at once. onBindViewHolder reads the same map, so recycled rows show the right check
 * state. Callers read the chosen contacts with getContentMap.
 */
package com.almelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelio.R;
import com.almelio.lib.model.ContactsVo;
import com.almelio.lib.utils.ImageLoader;
import com.almelio.recyclerview.base.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Contact rows (avatar, nickname, check mark) to pick friends to invite. It is shown through a
 * {@link BaseRecyclerAdapter}, which hands each row tap to {@link #onItemClick} before its own
 * listener: a tap toggles the row in the selection.
 */
public class RecyclerInvitationContact extends RecyclerView.Adapter<RecyclerInvitationContact.ContactHolder>
        implements BaseRecyclerAdapter.OnItemClickListener {

    private final LayoutInflater mLayoutInflater;

    /**
     * Null until setData is called, and null again if setData gets null; getItemCount reports 0
     * rows in both cases.
     */
    private List<ContactsVo.ContactsItem> mContacts;

    /**
     * Selected rows: nickname to id.
     */
    private final HashMap<String, Long> contentMap = new HashMap<>();

    /**
     * The room id is not needed by the rows.
     */
    public RecyclerInvitationContact(Context context, long roomId) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the contacts and clears the selection.
     */
    public void setData(ContactsVo contacts) {
        // Clearing in the same call keeps old picks from being matched against the new rows.
        mContacts = contacts == null ? null : contacts.getData();
        contentMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy. Changes made by the caller alter the selection, but check
     * boxes only show them on the next bind.
     */
    public HashMap<String, Long> getContentMap() {
        return contentMap;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The list is non-null here because a row can only be tapped when getItemCount is above 0.
        ContactsVo.ContactsItem contact = mContacts.get(position);
        if (isSelected(contact)) {
            contentMap.remove(contact.getNickname());
        } else {
            contentMap.put(contact.getNickname(), contact.getId());
        }
        ((ContactHolder) holder).check.setChecked(isSelected(contact));
    }

    private boolean isSelected(ContactsVo.ContactsItem contact) {
        Long id = contentMap.get(contact.getNickname());
        // id is a Long and getId returns a long, so == unboxes and compares the numbers, not
        // references. A missing key gives null and counts as unselected.
        return id != null && id == contact.getId();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(mLayoutInflater.inflate(R.layout.item_invitation_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        ContactsVo.ContactsItem contact = mContacts.get(position);
        ImageLoader.loadRoundImage(holder.avatar, contact.getAvatar());
        holder.nickname.setText(contact.getNickname());
        // Bound from the map rather than kept in the view, so a recycled row cannot carry over
        // another contact's check state.
        holder.check.setChecked(isSelected(contact));
    }

    @Override
    public int getItemCount() {
        return mContacts == null ? 0 : mContacts.size();
    }

    public static class ContactHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;
        final CheckBox check;

        ContactHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.item_contact_avatar);
            nickname = (TextView) view.findViewById(R.id.item_contact_name);
            check = (CheckBox) view.findViewById(R.id.item_contact_check);
        }
    }
}
