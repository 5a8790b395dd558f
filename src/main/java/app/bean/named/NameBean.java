/*
 * Holds one name string, set by the constructor and read through getName or the public field.
 */
package app.bean.named;

public class NameBean {

    public String name;

    public NameBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
