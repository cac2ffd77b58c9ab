/*
 * Stand-in for the game's backend (statistics, ip lookup, update check): endpoints of StandInServer.
 */
package standin;

final class WdBackend {

    private WdBackend() {
    }

    static void install(StandInServer server) {
    }
}
