/*
 * Declares what an event handler must provide: name lookups and counts that take default values,
 * scheduling by name with a timeout, selection by id, and open/close control.
 */
package app.events;

public interface EventHandler {

    void reset();

    String lookup(String name, String def);

    void setIndex(int id);
    
    void schedule(String name, long timeout);

    void select(int id);

    void open(String data);

    void close();

    void pause();

    int count(String name, int def);

    void flush();
}
