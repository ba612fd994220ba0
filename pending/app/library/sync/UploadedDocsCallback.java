/*
 * Pages through a course's "conversionQueue" documents. Each 200 response is saved with
 * saveDocuments, and while the body has a next page URL a new callback for page plus one, with the
 * same course, sort order and syncTimestamp, is enqueued. The last page triggers
 * removeOutdatedContent for "conversionQueue" with the shared timestamp. Non-200 responses and
 * failures end the chain with nothing stored.
 */
package app.library.sync;

import com.mitevel.mitevel.Application.CurrentUser;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Library.CourseDocumentsResponse;
import com.mitevel.mitevel.API.Models.Library.LibraryDocument;
import com.mitevel.mitevel.API.Services.CoursesService;
import com.mitevel.mitevel.Application.AppSession;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UploadedDocsCallback implements Callback {
   public final long courseId;
   public final String sortOrder;
   public final int page;
   public final long syncTimestamp;

   /**
    * Argument order differs from LibraryPagesCallback: page comes before sortOrder, and there is
    * no page size.
    */
   public UploadedDocsCallback(long courseId, int page, String sortOrder, long syncTimestamp) {
      this.courseId = courseId;
      this.sortOrder = sortOrder;
      this.page = page;
      this.syncTimestamp = syncTimestamp;
   }

   @Override
   public void onFailure(Call call, Throwable t) {
   }

   @Override
   public void onResponse(Call call, Response response) {
      if (response.raw().code() == 200) {
         AppSession session = AppSession.getInstance();
         CourseDocumentsResponse body = (CourseDocumentsResponse)response.body();
         List<LibraryDocument> documents = body.getDocuments("conversionQueue");
         session.saveDocuments(documents);
         La.c_2.b().e("UploadedDocumentsUpdated");
         if (body.getNextPageUrl() != null) {
            // Two values are derived from courseId: course 0 requests -1 with flag 0, course -2
            // requests -2 with flag 1, and course 42 requests 42 with flag 0.
            long requestCourseId = this.courseId == 0L ? -1L : this.courseId;
            int allCoursesFlag = this.courseId == -2L ? 1 : 0;
            CoursesService service = RestClient.getInstance().getCoursesService();
            String token = CurrentUser.get().getUserInformation().getUserId();
            int nextPage = this.page + 1;
            Call<CourseDocumentsResponse> uploadedDocsInCourse = service.getUploadedDocsInCourse(token, requestCourseId, "conversionQueue", allCoursesFlag, nextPage, this.sortOrder, true, 1);
            uploadedDocsInCourse.enqueue(new UploadedDocsCallback(this.courseId, nextPage, this.sortOrder, this.syncTimestamp));
         } else {
            AppSession.getInstance().removeOutdatedContent(this.courseId, this.syncTimestamp, "conversionQueue");
         }
      }

   }
}
