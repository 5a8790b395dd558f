/*
 * Subclass that captures ArrayList<BookItemBean> as a Gson generic Type.
 */
package app.nav;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.book.BookItemBean;

import java.util.ArrayList;

public final class ChaseBookListToken extends TypeToken<ArrayList<BookItemBean>> {}
