package app.util;

import java.util.concurrent.ConcurrentHashMap;

import f.a.f1.b_2;
import f.a.f1.e_2;
import f.a.f1.f_2;
import f.a.f1.i_2;
import f.a.x0.r;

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
    private ConcurrentHashMap<String,i_2> busesByClass;
    private i_2 bus;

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
                this.bus = f_2.b0().U();
                break;
            }

            default:
                this.mode = MODE_DEFAULT;
            case MODE_DEFAULT: {
                this.bus = e_2.V().U();
                break;
            }
        }
    }

    public EventBus(){
        this.bus = e_2.V().U();
    }

    public void post(Object object){
        if(object == null)
            return;

        if(mode == MODE_PER_CLASS){
            f.a.f1.i_2 _bus = busesByClass.get(object.getClass().getSimpleName());
            if(_bus == null){
                _bus = b_2.Z().U();
                busesByClass.put(object.getClass().getSimpleName(), _bus);
            }
            _bus.a(object);
        }

        else
            bus.a(object);
    }

    public <T> f.a.b0<T> observe(final Class<T> clazz){
        f.a.b0 _bus = bus;
        if(mode == MODE_PER_CLASS){
            _bus = busesByClass.get(clazz.getSimpleName());
            if(_bus == null){
                _bus = b_2.Z().U();
                busesByClass.put(clazz.getSimpleName(), (i_2) _bus);
            }
        }
        return _bus.c(new r<Object>() {
            @Override
            public boolean b(Object o) {
                return clazz.isInstance(o);
            }
        }).a(clazz);
    }
}
