/*
 * Lists the objects shared across the whole app graph. Dependent activity and fragment components
 * can only reach these, plus what AppComponent declares.
 */
package com.dorromex.gst.common.di;

import com.dorromex.gst.common.net.ApiService;
import com.wjj.easy.easyandroid.mvp.di.components.AppComponent;
import com.wjj.easy.easyandroid.mvp.di.scopes.ApplicationScope;

import dagger.Component;

import io.realm.Realm;

@ApplicationScope
@Component(modules = AppCommonModule.class)
public interface AppCommonComponent extends AppComponent {
    ApiService getApiService();
    Realm getRealm();
}
