// Stand-in for the app's backend: the start command (see start.sh). Runs until stopped (Ctrl-C).
// Usage: BackendMain [port]   (default 8099; 0 = any free port). Prints the value for -Dbackend.url.
package com.lanrotia.backend;

public final class BackendMain {
    public static void main(String[] args) throws InterruptedException {
        Backend b = Backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("backend.url=" + b.url());
        Thread.currentThread().join();
    }
}
