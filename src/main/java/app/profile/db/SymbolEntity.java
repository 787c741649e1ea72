/*
 * Holds one user_symbols row; pid is the value symbols(pid) filters on, and rowId stays 0 until
 * read back.
 */
package app.profile.db;

public class SymbolEntity {
    public SymbolEntity(int pid, String symbolName, String symbolExchange) {

        this.pid = pid;
        this.symbolName = symbolName;
        this.symbolExchange = symbolExchange;

    }

    public int rowId;

    public int pid;

    public String symbolName;

    public String symbolExchange;

}
