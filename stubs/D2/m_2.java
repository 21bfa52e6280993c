package D2;

import java.util.HashMap;

/** Stand-in for a Mobile Ads SDK overlay event holder that MultiTypeDelegate's unreached role uses. */
public abstract class m_2 {
    public boolean a;
    public String b;
    public Object c;

    public abstract void c(String event, HashMap params);
}
