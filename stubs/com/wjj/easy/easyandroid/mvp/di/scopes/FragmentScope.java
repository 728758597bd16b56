// Stand-in for the EasyAndroid library's FragmentScope: a javax.inject scope annotation for Dagger.
package com.wjj.easy.easyandroid.mvp.di.scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
