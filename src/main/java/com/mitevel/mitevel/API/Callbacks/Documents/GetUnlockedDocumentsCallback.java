/*
 * Syncs the list of documents the user has unlocked. Each 200 response adds the type ids that
 * CurrentUser does not yet hold. If any ids were new, it requests the next batch starting from the
 * unlock date of the last item and records that date as the last sync time. Non-200 responses and
 * failures are ignored.
 */
package com.mitevel.mitevel.API.Callbacks.Documents;

import com.mitevel.mitevel.API.Models.Documents.UnlockedContentResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Utils.TimeUtils;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUnlockedDocumentsCallback implements Callback<UnlockedContentResponse> {

    public GetUnlockedDocumentsCallback(){
    }

    @Override
    public void onResponse(Call<UnlockedContentResponse> call, Response<UnlockedContentResponse> response) {
        if(response.code() == HttpURLConnection.HTTP_OK){
            List<UnlockedContentResponse.UnlockedContent> unlockedDocuments = response.body().getUnlockedContent();
            Set<String> unlockedDocumentIds = new HashSet<>();
            for(UnlockedContentResponse.UnlockedContent document: unlockedDocuments){
                // Only ids CurrentUser does not already hold are collected, and an empty set is
                // what stops the recursive fetching below.
                if(!CurrentUser.get().hasUnlockedDocument(document.getTypeId())){
                    unlockedDocumentIds.add(String.valueOf(document.getTypeId()));
                }
            }

            if(!unlockedDocumentIds.isEmpty()){
                CurrentUser.get().addUnlockedDocuments(unlockedDocumentIds);

                // keep fetching from the date of the last unlock in this batch
                String unlockDate = TimeUtils.getFormattedDate(unlockedDocuments.get(unlockedDocuments.size() - 1).getUnlockDate());
                Call<UnlockedContentResponse> GetUnlockedDocumentCall = RestClient.get().getUserService().getUnlockedDocuments(unlockDate);
                GetUnlockedDocumentCall.enqueue(new GetUnlockedDocumentsCallback());
                // The stored sync time is the parsed last-unlock date, and it is set after the
                // next call has been queued.
                CurrentUser.get().setTimeOfLastDocumentUnlocksSync(TimeUtils.getDate(unlockDate).getTime());
            }
        }
    }

    @Override
    public void onFailure(Call<UnlockedContentResponse> call, Throwable t) {
    }
}
