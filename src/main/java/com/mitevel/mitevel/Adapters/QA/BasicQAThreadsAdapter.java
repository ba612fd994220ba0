package com.mitevel.mitevel.Adapters.QA;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Models.QA.BasicQAThreadViewHolder;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.R;

/**
 * The threads of a "multi-answer" question on QAFullViewActivity, one row each
 * (BasicQAThreadViewHolder).
 */
public class BasicQAThreadsAdapter extends BaseAdapter {
    private final Context context;
    private QuestionModel question;

    public BasicQAThreadsAdapter(Context context, QuestionModel question) {
        this.context = context;
        this.question = question;
    }

    public QuestionModel getQuestion() {
        return question;
    }

    public void resetQuestion(QuestionModel question) {
        this.question = question;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return question.getThreadsList().size();
    }

    @Override
    public QAThread getItem(int position) {
        return question.getThreadsList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row each time: a holder keeps the question it was made with, and a row drawn as
        // an icon row has views hidden.
        View row = LayoutInflater.from(context).inflate(R.layout.basic_qa_thread, parent, false);
        BasicQAThreadViewHolder holder = new BasicQAThreadViewHolder(row, this, context);
        holder.loadThread(getItem(position), position);
        return row;
    }
}
