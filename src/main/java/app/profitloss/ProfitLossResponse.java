package app.profitloss;

import java.util.ArrayList;

/**
 * data stays null unless filled in. The callback forwards it unchanged.
 */
public class ProfitLossResponse {
    @d.d.b.b0.b("data")
    public ArrayList<ProfitLossItem> data;

}
