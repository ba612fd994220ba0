/*
 * Pages through one course's library content over Retrofit, handling documents or questions
 * according to mode and storing each successful page locally. Each 200 response is stored first.
 * Then, if the body still has a next page URL, a fresh callback for page plus one is enqueued with
 * the same course, page size, sort order, timestamp and content kind, so pages are fetched
 * strictly one after another. Only a page without a next page URL triggers removeOutdatedContent,
 * with the syncTimestamp shared by the whole chain. A non-200 response or a failure stores nothing
 * and ends the chain without that cleanup.
 */
package app.library.sync;

import com.mitevel.mitevel.Application.CurrentUser;
import app.data.DatabaseManager;
import app.dispatch2.QuestionRepository;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Library.CourseDocumentsResponse;
import com.mitevel.mitevel.API.Models.Library.CourseQuestionsResponse;
import com.mitevel.mitevel.API.Models.Library.LibraryDocument;
import com.mitevel.mitevel.API.Models.Library.LibraryQuestion;
import com.mitevel.mitevel.API.Services.CoursesService;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO;

import io.realm.RealmQuery;
import io.realm.v_2;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LibraryPagesCallback implements Callback {
   // 0 loads documents, any other value loads questions
   public final int mode;
   /**
    * Course being synced; 0 is sent to the service as -1 but stays 0 in chained callbacks and in
    * the outdated-content cleanup.
    */
   public final long courseId;
   public final int pageSize;
   public final String sortOrder;
   /**
    * Page this callback's response belongs to; the follow-up request asks for page + 1.
    */
   public final int page;
   /**
    * Passed unchanged to every chained callback, so the final removeOutdatedContent call receives
    * the value the chain started with.
    */
   public final long syncTimestamp;

   public LibraryPagesCallback(long courseId, int pageSize, String sortOrder, int page, long syncTimestamp, int mode) {
      this.mode = mode;
      this.courseId = courseId;
      this.pageSize = pageSize;
      this.sortOrder = sortOrder;
      this.page = page;
      this.syncTimestamp = syncTimestamp;
   }

   private final void handleQuestionsFailure(Call call, Throwable t) {}

   private final void handleDocumentsFailure(Call call, Throwable t) {}

   /**
    * Both failure handlers have empty bodies, so a failed call neither retries, nor enqueues the
    * next page, nor runs the outdated-content cleanup.
    */
   @Override
   public void onFailure(Call call, Throwable t) {
      switch(this.mode) {
      case 0:
         this.handleDocumentsFailure(call, t);
         break;
      default:
         this.handleQuestionsFailure(call, t);
      }

   }

   @Override
   public void onResponse(Call call, Response response) {
      switch(this.mode) {
      case 0:
         // Only status 200 is handled; any other code, including other 2xx codes, stores nothing
         // and stops paging.
         if (response.raw().code() == 200) {
            AppSession session = AppSession.getInstance();
            CourseDocumentsResponse body = (CourseDocumentsResponse)response.body();
            // getDocuments is given the same "document" kind that the request and the cleanup use.
            List<LibraryDocument> documents = body.getDocuments("document");
            session.saveDocuments(documents);
            La.c_2.b().e("MY_DOCUMENTS_UPDATED");
            if (body.getNextPageUrl() != null) {
               // Course 0 is requested as -1 and any other id is used as is, e.g. courseId 0
               // requests -1 while courseId 42 requests 42; the new callback still gets the
               // unmapped courseId.
               long requestCourseId = this.courseId == 0L ? -1L : this.courseId;
               CoursesService service = RestClient.getInstance().getCoursesService();
               // The current user's id is passed as the first request argument.
               String token = CurrentUser.get().getUserInformation().getUserId();
               int nextPage = this.page + 1;
               Call<CourseDocumentsResponse> docsInCourse = service.getDocsInCourse(token, requestCourseId, "document", this.pageSize, nextPage, this.sortOrder, true);
               // Mode 0 is passed explicitly, keeping every later page on the document branch.
               docsInCourse.enqueue(new LibraryPagesCallback(this.courseId, this.pageSize, this.sortOrder, nextPage, this.syncTimestamp, 0));
            } else {
               // Reached only on the last page, after all earlier pages of this chain were saved.
               AppSession.getInstance().removeOutdatedContent(this.courseId, this.syncTimestamp, "document");
            }
         }
         break;
      default:
         if (response.raw().code() == 200) {
            AppSession.getInstance();
            CourseQuestionsResponse body = (CourseQuestionsResponse)response.body();
            // Each row is handled separately: an exception inside one row's try goes to realm.b()
            // and the loop carries on with the next row.
            List<LibraryQuestion> rows = body.getRows();
            QuestionRepository repository = DatabaseManager.getInstance().questionRepository;
            Iterator<LibraryQuestion> iterator = rows.iterator();

            while(iterator.hasNext()) {
               // Stays true only when no stored content row was found and no library course
               // exists, the one case in which the row is handed to realm.K.
               boolean insertContent = true;
               LibraryQuestion question = iterator.next();
               // A row without an entity deletes the question by its content type id and skips all
               // Realm work for that row.
               if (question.getEntity() == null) {
                  repository.deleteQuestion(question.getContentTypeId());
                  continue;
               }

               // Three lookups follow, each built with the current user's id: the library course
               // by course id, the course content by content id, course id and content type
               // "question", and the stored question by the entity's question id.
               v_2 realm = repository.realm;
               try {
                  realm.a();
                  RealmQuery courseQuery = realm.R(LibraryCourseDO.class);
                  courseQuery.d("courseId", question.getCourseId());
                  courseQuery.e("userId", AppSession.getInstance().getCurrentUser().getUserId());
                  LibraryCourseDO libraryCourse = (LibraryCourseDO)courseQuery.g();

                  RealmQuery contentQuery = realm.R(CourseContentDO.class);
                  contentQuery.e("contentType", "question");
                  contentQuery.d("courseContentId", question.getCourseContentId());
                  contentQuery.d("courseId", question.getCourseId());
                  contentQuery.e("userId", AppSession.getInstance().getCurrentUser().getUserId());
                  CourseContentDO courseContent = (CourseContentDO)contentQuery.g();

                  RealmQuery questionQuery = realm.R(QuestionDO.class);
                  questionQuery.e("userId", AppSession.getInstance().getCurrentUser().getUserId());
                  questionQuery.d("id", question.getEntity().getQuestionId());
                  QuestionDO questionDO = (QuestionDO)questionQuery.g();

                  // An existing question is refreshed in place: attachment count, answer time,
                  // unlocks and views always, and rating and subject only when the entity carries
                  // them.
                  if (questionDO != null) {
                     questionDO.setNumAnswerAttachments(question.getEntity().getNumAnswerAttachments());
                     if (question.getEntity().getRating() != null) {
                        questionDO.setRating(question.getEntity().getRating().getRating());
                     }

                     if (question.getEntity().getCategory() != null) {
                        questionDO.setSubject(question.getEntity().getCategory().getSubject());
                     }

                     questionDO.setAnsweredDateUnix(question.getEntity().getMetadata().getAnsweredTimeUnix());
                     questionDO.setNumUnlocks(question.getEntity().getMetadata().getUnlocks());
                     questionDO.setNumViews(question.getEntity().getMetadata().getViews());
                  } else {
                     questionDO = question.getEntity().toQAVO().toQuestionDO();
                     questionDO.setUserId(AppSession.getInstance().getCurrentUser().getUserId());
                  }

                  // Found content is updated in place with updateFolderContentDO; otherwise a new
                  // row is built, and when the course exists it is attached through the course's
                  // list instead of realm.K.
                  if (courseContent == null) {
                     courseContent = question.toCourseContentDO();
                     if (libraryCourse != null) {
                        insertContent = false;
                     }
                  } else {
                     question.updateFolderContentDO(courseContent);
                     insertContent = false;
                  }

                  // The content row is linked to the resolved question whether that question was
                  // found or newly built.
                  courseContent.setQuestion(questionDO);
                  if (libraryCourse != null) {
                     // only added when the course does not list this content id yet
                     Iterator contentIterator = libraryCourse.getContentQuestions().iterator();
                     // hasNext is checked before each comparison, so an empty list appends at
                     // once; with stored ids [5, 9], a question with id 9 stops the scan without
                     // adding, while id 7 exhausts the list and is appended.
                     do {
                        if (!contentIterator.hasNext()) {
                           libraryCourse.getContentQuestions().add(courseContent);
                           break;
                        }
                     } while(((CourseContentDO)contentIterator.next()).getCourseContentId() != question.getCourseContentId());
                  } else if (insertContent) {
                     realm.K(courseContent);
                  }

                  realm.l();
               } catch (Exception e) {
                  realm.b();
               }
            }

            La.c_2.b().e("savedQuestionsProcessed");
            if (body.getNextPageUrl() != null) {
               // Same mapping of course 0 to -1 as in the document branch.
               long requestCourseId = this.courseId == 0L ? -1L : this.courseId;
               CoursesService service = RestClient.getInstance().getCoursesService();
               String token = CurrentUser.get().getUserInformation().getUserId();
               int nextPage = this.page + 1;
               Call<CourseQuestionsResponse> questionsInCourse = service.getQuestionsInCourse(token, requestCourseId, "question", this.pageSize, nextPage, this.sortOrder, true);
               // Mode 1 is passed explicitly, so any non-zero starting mode continues as 1 on
               // later pages.
               questionsInCourse.enqueue(new LibraryPagesCallback(this.courseId, this.pageSize, this.sortOrder, nextPage, this.syncTimestamp, 1));
            } else {
               // Last page of questions: cleanup for "question" content with the chain's
               // syncTimestamp.
               AppSession.getInstance().removeOutdatedContent(this.courseId, this.syncTimestamp, "question");
            }
         }
      }

   }
}
