// Stand-in for Cutter's Invoke (Cutter is not served). Cutter strips a server block from client builds; in an
// uncut build such as this one the server code is present, so the block runs.
package ru.justagod.cutter.invoke;

public class Invoke {

    public static void server(Runnable body) {
        body.run();
    }
}
