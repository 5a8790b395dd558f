/*
 * Holds an int type; the initializer value 1 is always replaced, because the only constructor
 * assigns its argument.
 */
package app.bean.named;

public class TypeBean {

    public int type = 1;


    public TypeBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
