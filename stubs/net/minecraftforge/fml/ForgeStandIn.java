// Stand-in for Forge's part at start: loads the mods, registers their subscribers, posts the events.
package net.minecraftforge.fml;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ForgeStandIn {
    private final List<Method> listeners = new ArrayList<>();

    public ForgeStandIn() throws Exception {
        List<String> declared;
        try (InputStream toml = ForgeStandIn.class.getResourceAsStream("/META-INF/mods.toml")) {
            // Takes modId values with a regex, whereas Forge parses mods.toml as TOML.
            declared = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]*)\"").matcher(new String(toml.readAllBytes()))
                    .results().map(modId -> modId.group(1)).toList();
        }
        Path root = Path.of(ForgeStandIn.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class")) {
                    name = name.substring(0, name.length() - 6).replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name, false, ForgeStandIn.class.getClassLoader()));
                }
            }
        }
        Set<String> loaded = new HashSet<>();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                if (!declared.contains(mod.value())) {
                    throw new IllegalStateException("mods.toml does not declare " + mod.value());
                }
                type.getDeclaredConstructor().newInstance();
                loaded.add(mod.value());
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            for (Method method : subscriber != null && loaded.contains(subscriber.modid()) ? type.getMethods() : new Method[0]) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                    listeners.add(method);
                }
            }
        }
    }

    /**
     * Dispatches by the listener's first parameter type in registration order, with none of the
     * priorities of Forge's event bus.
     */
    public void post(Object event) throws Exception {
        for (Method listener : listeners) {
            if (listener.getParameterTypes()[0].isInstance(event)) {
                listener.invoke(null, event);
            }
        }
    }

    public Int2ObjectMap<List<ItemListing>> villagerTrades(VillagerProfession type) throws Exception {
        Int2ObjectMap<List<ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        for (int level = 1; level <= 5; level++) {
            // All five levels start empty, whereas Forge fills the map with the vanilla trades
            // before posting.
            trades.put(level, new ArrayList<>());
        }
        post(new VillagerTradesEvent(trades, type));
        return trades;
    }

    public static String describe(MerchantOffer offer) throws Exception {
        return stack(offer.costA) + " + " + stack(offer.costB) + " -> " + stack(offer.result)
                + ", max uses " + offer.maxUses + ", xp " + offer.xp + ", price multiplier " + offer.priceMultiplier;
    }

    private static String stack(ItemStack stack) throws Exception {
        for (Class<?> holder : List.of(Items.class, Blocks.class)) {
            for (Field field : holder.getFields()) {
                if (((ItemLike) field.get(null)).m_5456_() == stack.getItem()) {
                    return stack.getCount() + " " + field.getName();
                }
            }
        }
        return "nothing";
    }

    public static void main(String[] args) throws Exception {
        ForgeStandIn forge = new ForgeStandIn();
        for (Field profession : VillagerProfession.class.getFields()) {
            Int2ObjectMap<List<ItemListing>> trades = forge.villagerTrades((VillagerProfession) profession.get(null));
            for (int level = 1; level <= 5; level++) {
                print(profession.getName() + " level " + level, trades.get(level));
            }
        }
        // Both pools start empty, whereas Forge fills them with the vanilla wandering trader
        // trades.
        List<ItemListing> generic = new ArrayList<>();
        List<ItemListing> rare = new ArrayList<>();
        forge.post(new WandererTradesEvent(generic, rare));
        print("wanderer generic", generic);
        print("wanderer rare", rare);
    }

    private static void print(String pool, List<ItemListing> listings) throws Exception {
        for (ItemListing listing : listings) {
            // Passes a null trader and a null random, where the game supplies real ones.
            System.out.println(pool + ": " + describe(listing.m_213663_(null, null)));
        }
    }
}
