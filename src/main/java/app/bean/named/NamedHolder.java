/*
 * Carries one name string in the same shape as NameBean, with a public field and a getter.
 */
package app.bean.named;

public class NamedHolder {
    public String name;

    public NamedHolder(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
