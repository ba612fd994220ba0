/*
 * Renders content comments as list rows and hands each row's filling to a rating comment holder.
 * That holder is created once per inflated view and cached in the view's tag. setComments swaps in
 * the caller's list and refreshes the widget.
 */
package com.mitevel.mitevel.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitevel.mitevel.API.Models.ContentComment;
import com.mitevel.mitevel.Models.Documents.RatingCommentViewHolder;
import com.mitevel.mitevel.R;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends BaseAdapter {

  private Context context;
  private List<ContentComment> comments;

  public CommentsAdapter(Context context) {
    this.context = context;
    comments = new ArrayList<>();
  }

  public void setComments(List<ContentComment> comments) {
    // Keeps the caller's list by reference, so changes made to it later appear after the next
    // refresh. A null list would make getCount throw.
    this.comments = comments;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return comments.size();
  }

  @Override
  public ContentComment getItem(int position) {
    return comments.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so an id matches one comment only while the list order stays
    // the same.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    RatingCommentViewHolder commentViewHolder;
    // A recycled view already carries its holder in the tag, so only new views are inflated and
    // bound.
    if(convertView == null){
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.comments_list_item, parent, false);
      commentViewHolder = new RatingCommentViewHolder(convertView);
      convertView.setTag(commentViewHolder);
    }else {
      commentViewHolder = (RatingCommentViewHolder) convertView.getTag();
    }

    commentViewHolder.loadComment(comments.get(position), context, false);

    return convertView;
  }
}
