// Stand-in for Forge's mod loading context and loader.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class FMLJavaModLoadingContext implements IEventBus {
    private final List<Consumer<FMLCommonSetupEvent>> listeners = new ArrayList<>();

    public IEventBus getModEventBus() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        // Every listener is kept as a common setup listener, whereas Forge dispatches by each
        // listener's event type.
        listeners.add((Consumer<FMLCommonSetupEvent>) listener);
    }

    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        Class.forName(args[0]).getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        for (Consumer<FMLCommonSetupEvent> listener : context.listeners) {
            listener.accept(new FMLCommonSetupEvent());
        }
    }
}
