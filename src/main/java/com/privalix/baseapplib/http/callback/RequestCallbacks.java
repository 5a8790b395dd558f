/*
 * Adapts a Retrofit String callback to four optional listeners, skipping any that are null. A 2xx
 * response goes to SUCCESS and any other status goes to ERROR with its code and message. A
 * transport failure goes to FAILURE without the throwable. REQUEST.onRequestEnd runs last on every
 * path.
 */
package com.privalix.baseapplib.http.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestCallbacks implements Callback<String>
{
    public final IRequest REQUEST;
    public final ISuccess SUCCESS;
    public final IFailure FAILURE;
    public final IError   ERROR;

    public RequestCallbacks(IRequest request, ISuccess success, IFailure failure, IError error)
    {
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR   = error;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t)
    {
        if (FAILURE != null)
        {
            FAILURE.onFailure();
        }
        if (REQUEST != null)
        {
            REQUEST.onRequestEnd();
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response)
    {
        // isSuccessful means a status from 200 to 299, so a 404 skips SUCCESS and calls
        // ERROR.onError(404, message).
        if (response.isSuccessful())
        {
            boolean executed = call.isExecuted();
            if (executed)
            {
                if (SUCCESS != null)
                {
                    SUCCESS.onSuccess(response.body());
                }
            }
        }
        else
        {
            if (ERROR != null)
            {
                ERROR.onError(response.code(), response.message());
            }
        }
        if (REQUEST != null)
        {
            REQUEST.onRequestEnd();
        }
    }
}
