/*
 * Builds presenters by reflection from a class, usually read off a @CreatePresenter annotation.
 * Each create call makes a new instance.
 */
package app.mvp;

import app.mvp2.CompletionListener;
import app.mvp2.MvpDelegate;

/**
 * 根据 @CreatePresenter 注解反射创建 presenter
 */
public class ClassPresenterFactory<V extends CompletionListener, P extends MvpDelegate<V>> implements PresenterFactory<V, P> {

    public final Class<P> presenterClass;

    public ClassPresenterFactory(Class<P> presenterClass) {
        this.presenterClass = presenterClass;
    }

    public static <V extends CompletionListener, P extends MvpDelegate<V>> ClassPresenterFactory<V, P> fromAnnotation(Class<?> activityClass) {
        CreatePresenter annotation = activityClass.getAnnotation(CreatePresenter.class);
        Class presenterClass = null;
        if (annotation != null) {
            presenterClass = annotation.value();
        }
        // Null when the class, or any superclass since the annotation is inherited, lacks
        // @CreatePresenter.
        return presenterClass != null ? new ClassPresenterFactory<V, P>(presenterClass) : null;
    }

    @Override
    public P create() {
        try {
            // Needs an accessible no-argument constructor; any failure is rethrown as an unchecked
            // exception.
            return presenterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Presenter创建失败!，检查是否声明了@CreatePresenter(xx.class)注解");
        }
    }
}
