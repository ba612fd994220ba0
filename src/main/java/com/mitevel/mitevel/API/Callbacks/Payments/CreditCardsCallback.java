/*
 * Retrofit callback that, on an HTTP 200 reply, stores the returned credit card list on the shared
 * CurrentUser; any other status code and any failed call leave the stored cards untouched.
 */
package com.mitevel.mitevel.API.Callbacks.Payments;

import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Persistence.Database.Models.CreditCardDO;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditCardsCallback implements Callback<List<CreditCardDO>> {

    @Override
    public void onResponse(Call<List<CreditCardDO>> call, Response<List<CreditCardDO>> response) {

        switch (response.code()) {
            case 200:
                CurrentUser.get().setCreditCards(response.body());
                break;
        }
    }

    @Override
    public void onFailure(Call<List<CreditCardDO>> call, Throwable t) {

    }
}
