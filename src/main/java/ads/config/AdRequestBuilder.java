/*
 * Declares a fluent builder for ad requests. Each with-method takes one collaborator or setting
 * and returns the builder, so calls chain. The collaborators cover availability checks, listener
 * registration, event reporting, permission callbacks, JSON, dialogs, source config, a permission
 * requester and a tag.
 */
package ads.config;

import androidx.annotation.NonNull;

import ads.callback.AvailabilityCheck;
import ads.callback.DialogFactory;
import ads.callback.EventCallback;
import ads.callback.JsonProvider;
import ads.callback.ListenerRegistry;
import ads.callback.PermissionCallback;
import ads.config.model.AdSourceConfig;
import ads.permission.PermissionRequester;

public interface AdRequestBuilder {
    AdRequestBuilder withChecker(@NonNull AvailabilityCheck checker);

    AdRequestBuilder withListener(@NonNull ListenerRegistry register);

    AdRequestBuilder withEventCallback(@NonNull EventCallback callback);

    AdRequestBuilder withPermissionCallback(@NonNull PermissionCallback permissionInterface);

    AdRequestBuilder withJsonProvider(@NonNull JsonProvider jsonInterface);

    AdRequestBuilder withDialogFactory(@NonNull DialogFactory dialogInterface);

    AdRequestBuilder withConfig(@NonNull AdSourceConfig config);

    AdRequestBuilder withPermissionChecker(PermissionRequester permissionChecker);

    AdRequestBuilder withTag(String tag);
}
