package com.mitevel.mitevel.Models.QA;

import prefs.UserPrefs;
import app.dispatch2.RealmManager;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO;

import io.realm.RealmQuery;
import io.realm.RealmResults;

public class MyQATabViewHolder {
  @BindView(2131362746) TextView myQuestionsText;
  @BindView(2131362802) TextView numQAUpdates;

  public final void updateUnreadCount() {
    RealmQuery<QuestionDO> query = RealmManager.getInstance().getQuestionStore().realm.where(QuestionDO.class);
    String userId = AppSession.getInstance().getUserSession().getUserId();
    query.equalTo("userId", userId);
    query.equalTo("askedByUser", true);
    query.equalTo("type", "multi-answer");

    RealmResults<QuestionDO> results = query.findAll();
    int numUnread = 0;
    for (QuestionDO question : results) {
      boolean hasBeenViewed = question.getLastUpdateUnix() > question.getTimeLastViewed();

      // Count only questions updated after the last viewing and after the last login
      if (hasBeenViewed && question.getLastUpdateUnix() > UserPrefs.getInstance().preferences.getLong(
          "lastLoginTime", 0)) {
        numUnread++;
      }
    }

    if (numUnread > 0) {
      String count = numUnread > 9 ? "9+" : String.valueOf(numUnread);
      numQAUpdates.setText(count);
      numQAUpdates.setVisibility(View.VISIBLE);
    } else {
      numQAUpdates.setVisibility(View.GONE);
    }
  }
}
