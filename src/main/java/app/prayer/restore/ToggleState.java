package app.prayer.restore;

import javax.inject.Singleton;

@Singleton
public class ToggleState
{
    private boolean enabled = intTable[0] != 0;
    private static int[] intTable;

    private static void initIntTable()
    {
        intTable = new int[1];
        intTable[0] = (23 + 20 - -21 + 73 ^ 52 + 155 - 194 + 162)
                & (106 + 95 - 97 + 47 ^ 60 + 92 - 87 + 112 ^ -" ".length());
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean getEnabled()
    {
        return enabled;
    }
    static
    {
        initIntTable();
    }

}
