package callbacks;

import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteCourseResults;

import de.greenrobot.event.EventBus;
import events.SuggestionsEvent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the course-number suggestions of a school (AutocompleteActivity, type 4).
 * A 200 posts the page's suggestions as a SuggestionsEvent; other codes and failures are ignored.
 */
public class SchoolCourseResponseCallback implements Callback<AutocompleteCourseResults> {
    public final int type;

    public SchoolCourseResponseCallback(int type) {
        this.type = type;
    }

    @Override
    public void onResponse(Call<AutocompleteCourseResults> call, Response<AutocompleteCourseResults> response) {
        if (response.code() == 200) {
            EventBus.getDefault().post(new SuggestionsEvent(response.body().getSuggestions()));
        }
    }

    @Override
    public void onFailure(Call<AutocompleteCourseResults> call, Throwable t) {
    }
}
