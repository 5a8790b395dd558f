/*
 * Tab selector whose select method throws NullPointerException for any index.
 */
package app.tab.stub;

public class TabStub {

    public void select(int index) {
        throw new NullPointerException();
    }
}
