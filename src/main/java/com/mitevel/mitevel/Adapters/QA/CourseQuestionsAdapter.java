/*
 * Loads the current user's question entries for one course from a Realm store and shows them as
 * list rows. loadQuestions filters on content type, archived flag, course id and the session user,
 * converts each match into a LibraryQuestion, sorts them and rebuilds the shared questions list.
 * Rows are then checkmarked again from selectedQuestionIds. setSelectionMode turns checkmarks on
 * or off and clears every selected flag. getView binds each row through a CourseQuestionViewHolder
 * that keeps a reference to this adapter. Each method that changes the list ends with
 * notifyDataSetChanged so the view redraws.
 */
package com.mitevel.mitevel.Adapters.QA;

import app.util.CommonUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitevel.mitevel.Persistence.DOConversion.QAConverter;
import app.dispatch2.QuestionRepository;
import app.dispatch2.RealmManager;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.API.Models.Library.LibraryQuestion;
import com.mitevel.mitevel.Activities.Courses.CourseActivity;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Fragments.Questions.CourseQuestionsFragment;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;
import com.mitevel.mitevel.Persistence.Database.QADBManager;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class CourseQuestionsAdapter extends BaseAdapter {
    public final CourseQuestionsFragment fragment;

    public final CourseActivity activity;
    public final long courseId;
    public final boolean archived;
    public final ArrayList<LibraryQuestion> questions;
    /**
     * Read only by loadQuestions, to mark reloaded questions as selected; setSelectionMode clears
     * the flags on the questions but leaves this set as it is.
     */
    public final HashSet<String> selectedQuestionIds;
    public final View emptyView;
    public final View progressView;
    /**
     * Set by setSelectionMode and read on every getView call to show or hide each row's checkIcon.
     */
    public boolean showCheckmarks;


    public CourseQuestionsAdapter(CourseQuestionsFragment fragment, View emptyView, long courseId, boolean archived, View progressView) {
        // The fragment must already be attached to a CourseActivity when the adapter is built, or
        // this cast fails.
        this.activity = (CourseActivity) fragment.getActivity();
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.courseId = courseId;
        this.archived = archived;
        this.questions = new ArrayList<>();
        this.progressView = progressView;
        selectedQuestionIds = new HashSet<>();
    }

    public void loadQuestions() {
        // Clearing first keeps repeated loads from duplicating rows.
        questions.clear();

        // The four equalTo filters are combined with AND, so a row must match every one of them.
        RealmQuery query = RealmManager.getInstance().getQuestionStore().realm.where(CourseContentDO.class);
        query.equalTo("contentType", "question");
        query.equalTo("archived", archived);
        query.equalTo("courseId", courseId);
        AppSession.getInstance();
        query.equalTo("userId", AppSession.getUserSession().getUserId());
        RealmResults results = query.findAll();
        ArrayList<LibraryQuestion> questionsList = new ArrayList<>();
        Iterator iterator = results.iterator();
        while (iterator.hasNext()) {
            CourseContentDO courseContent = (CourseContentDO) iterator.next();
            LibraryQuestion libraryQuestion = new LibraryQuestion();
            libraryQuestion.setCourseContentId(courseContent.getCourseContentId());
            libraryQuestion.setCourseId(courseContent.getCourseId());
            libraryQuestion.setUserId(courseContent.getUserId());
            libraryQuestion.setContentType(courseContent.getContentType());
            libraryQuestion.setContentTypeId(courseContent.getContentTypeId());
            libraryQuestion.setArchived(courseContent.isArchived());
            libraryQuestion.setLastModifiedOn(CommonUtils.toIsoDate(courseContent.getLastModifiedOnUnix()));
            libraryQuestion.setQa(QAConverter.getQAFromDO(courseContent.getQuestion()));

            questionsList.add(libraryQuestion);
        }

        // Sorting happens before copying into questions, so rows appear in the sorter's order.
        Collections.sort(questionsList, QADBManager.RECENTLY_ADDED_SORTER);
        for (LibraryQuestion question : questionsList) {
            // Restores checkmarks across reloads. Only questions with an entity whose id is in the
            // selected set are marked; the rest keep whatever getQAFromDO produced.
            if (question.getEntity() != null && selectedQuestionIds.contains(question.getEntity().getQuestionId()))
                question.getQa().selected = true;

            questions.add(question);
        }

        // An empty result shows emptyView and also shows progressView; three results hide both.
        // progressView may be null.
        int visibility = questions.size() == 0 ? View.VISIBLE : View.GONE;
        emptyView.setVisibility(visibility);
        if (progressView != null)
            progressView.setVisibility(visibility);

        notifyDataSetChanged();
    }

    /**
     * Clears selected on every loaded question whether the mode is being switched on or off, so
     * each selection session starts unmarked.
     */
    public void setSelectionMode(boolean questionsSelectable) {
        showCheckmarks = questionsSelectable;
        for(LibraryQuestion question : questions)
            question.getQa().selected = false;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int pos) {
        return questions.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is just the row position, so it does not stay with a question across reloads.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        CourseQuestionViewHolder viewHolder;

        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.row_course_question, parent, false);
            // configure view holder
            viewHolder = new CourseQuestionViewHolder(this, rowView);
            // The holder is stored in the tag so a recycled row skips the inflate and view
            // lookups.
            rowView.setTag(viewHolder);
        }
        else {
            viewHolder = (CourseQuestionViewHolder) rowView.getTag();
        }

        CourseQuestionsAdapter adapter = viewHolder.adapter;
        // Rebinding on every call is needed because a recycled row may still hold an earlier
        // question and position.
        viewHolder.bindQuestion(adapter.questions.get(position).getQa());
        viewHolder.position = position;

        viewHolder.refresh();

        // Set on each bind so recycled rows follow the current selection mode.
        if (adapter.showCheckmarks)
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        else
            viewHolder.checkIcon.setVisibility(View.GONE);

        return rowView;
    }
}
