/*
 * Parses the rating response as a raw ComBaseBean with no typed data, and keeps the rating view
 * passed in.
 */
package app.ui.book.listener;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.book.ScoreView;

/**
 * Gson type token for {@link ScoreView} responses.
 */
public class ScoreTypeToken extends TypeToken<ComBaseBean> {

    public final ScoreView scoreView;

    public ScoreTypeToken(ScoreView view) {
        this.scoreView = view;
    }
}
