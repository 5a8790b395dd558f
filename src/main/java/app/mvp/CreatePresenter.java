/*
 * Runtime-retained, inherited annotation naming the presenter class that
 * ClassPresenterFactory.fromAnnotation reads.
 */
package app.mvp;

import app.mvp2.MvpDelegate;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 创建presenter注解
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    Class<? extends MvpDelegate> value();
}
