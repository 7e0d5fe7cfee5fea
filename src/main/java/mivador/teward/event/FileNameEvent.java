package mivador.teward.event;

/**
 * Event carrying the path of a file just written (the share picture).
 */
public class FileNameEvent {

    private String name;

    /**
     * The path is fixed at construction and cannot change once posted.
     */
    public FileNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
