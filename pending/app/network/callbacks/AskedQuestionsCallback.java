package app.network.callbacks;

import app.prilevio.ui.PrefsHolder;

import app.support.MultiHandler;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.QA.AskedQuestions;
import com.mitevel.mitevel.Models.QA.QuestionModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Handles the list of asked questions and fetches the full view of each one.
 */
public final class AskedQuestionsCallback implements Callback {
    /**
     * The caller sets this before enqueuing; it is stored as is on any 200.
     */
    public long lastUpdateTime; // Saved as the time of the last Q&A update

    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 200) {
            // Saved before the list is checked, so an empty result still advances the stored
            // update time.
            PrefsHolder.getPreferences().preferences.edit().putLong("timeOfLastQaUpdate", lastUpdateTime).apply();

            AskedQuestions askedQuestions = (AskedQuestions) response.body();
            List<QuestionModel> modelList = askedQuestions.getAskedQuestions();

            // Nothing to fetch when no questions were returned.
            if (modelList.isEmpty())
                return;

            // One list request plus one full view request per question: 5 questions give 6
            // requests, all in flight together.
            RestClient.getInstance().getQAService().fetchUserAskedQuestions().enqueue(new MultiHandler(8));
            for (QuestionModel model : modelList)
                RestClient.getInstance().getQAService().fetchQuestionFullView(model.id).enqueue(new QuestionFetchCallback(model, false, "", true));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Do nothing
    }
}
