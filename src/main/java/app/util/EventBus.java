/*
 * Event bus built on RxJava subjects, with three shared instances, one per mode, all created
 * together on the first getInstance call through the holder class. The default mode sends each
 * posted object only to current observers. The serial mode replays every earlier post to new
 * observers. The per-class mode keeps one subject per simple class name, and each new observer
 * gets the latest event of that name. Posters call post and listeners call observe with the class
 * they want; every subject is serialized, so posts may come from several threads.
 */
package app.util;

import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

public class EventBus {
    private static class EventBusHolder{
        private static final EventBus DEFAULT_INSTANCE = new EventBus(MODE_DEFAULT);
        private static final EventBus PER_CLASS_INSTANCE = new EventBus(MODE_PER_CLASS);
        private static final EventBus SERIAL_INSTANCE = new EventBus(MODE_SERIAL);
    }

    public static EventBus getInstance() {
        return EventBusHolder.DEFAULT_INSTANCE;
    }

    public static final int MODE_DEFAULT    = 0x00;
    public static final int MODE_PER_CLASS  = 0x01;
    public static final int MODE_SERIAL     = 0x02;

    private int mode = MODE_DEFAULT;

    // In per-class mode each event type gets its own subject, keyed by simple class name
    private ConcurrentHashMap<String,Subject> busesByClass;
    private Subject bus;

    public static EventBus getInstance(final int mode){
        switch (mode){
            case MODE_PER_CLASS: {
                return EventBusHolder.PER_CLASS_INSTANCE;
            }
            case MODE_SERIAL: {
                return EventBusHolder.SERIAL_INSTANCE;
            }
            case MODE_DEFAULT: {
                return EventBusHolder.DEFAULT_INSTANCE;
            }
            // Unknown modes get the default bus, matching the constructor's fallback.
            default:{
                return EventBusHolder.DEFAULT_INSTANCE;
            }
        }
    }

    private EventBus(int mode){
        this.mode = mode;
        switch (this.mode){
            case MODE_PER_CLASS: {
                busesByClass = new ConcurrentHashMap<>();
                break;
            }
            case MODE_SERIAL: {
                this.bus = ReplaySubject.create().toSerialized();
                break;
            }

            // Unknown modes are reset to MODE_DEFAULT and fall through to build the default
            // PublishSubject.
            default:
                this.mode = MODE_DEFAULT;
            case MODE_DEFAULT: {
                this.bus = PublishSubject.create().toSerialized();
                break;
            }
        }
    }

    /**
     * Builds a separate default-mode bus, not the shared one returned by getInstance.
     */
    public EventBus(){
        this.bus = PublishSubject.create().toSerialized();
    }

    public void post(Object object){
        if(object == null)
            return;

        if(mode == MODE_PER_CLASS){
            // Lookup uses the runtime class's simple name, so in this mode a subclass event
            // reaches only observers of that subclass, not observers of its parent.
            Subject _bus = busesByClass.get(object.getClass().getSimpleName());
            if(_bus == null){
                _bus = BehaviorSubject.create().toSerialized();
                busesByClass.put(object.getClass().getSimpleName(), _bus);
            }
            _bus.onNext(object);
        }

        else
            bus.onNext(object);
    }

    public <T> Observable<T> observe(final Class<T> clazz){
        Observable _bus = bus;
        if(mode == MODE_PER_CLASS){
            _bus = busesByClass.get(clazz.getSimpleName());
            if(_bus == null){
                _bus = BehaviorSubject.create().toSerialized();
                busesByClass.put(clazz.getSimpleName(), (Subject) _bus);
            }
        }
        return _bus.filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) {
                return clazz.isInstance(o);
            }
        }).cast(clazz);
    }
}
