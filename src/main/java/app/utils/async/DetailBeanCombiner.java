/*
 * Combines three RxJava results, an object and two lists, into one DetailBean, as the zipper of a
 * three-source zip.
 */
package app.utils.async;

import com.pelsavo.novel.pagereader.db.bean.DetailBean;

import io.reactivex.functions.Function3;

import java.util.List;

public final class DetailBeanCombiner implements Function3<Object, List, List,
        DetailBean> {

    @Override
    public DetailBean apply(Object t, List t2, List t3) throws Exception {
        return new DetailBean(t, t2, t3);
    }
}
