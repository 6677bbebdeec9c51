package net.ixdara.superflattrades.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.fml.ForgeStandIn;
import org.junit.jupiter.api.Test;

class ModEventsTest {
    /**
     * Maps levels 1 to 5 to list sizes, so (0, 1, 0, 1, 0) means one listing each at levels 2 and
     * 4. A level absent from the map would throw here, but villagerTrades seeds all five.
     */
    private static List<Integer> sizes(Int2ObjectMap<List<ItemListing>> trades) {
        return IntStream.rangeClosed(1, 5).mapToObj(level -> trades.get(level).size()).toList();
    }

    /**
     * Passes a null trader and a null random, so only listings that ignore both can be tested this
     * way.
     */
    private static String offer(ItemListing listing) throws Exception {
        return ForgeStandIn.describe(listing.m_213663_(null, null));
    }

    @Test
    void villagerTradesGoToTheNamedProfessionsAtTheirLevels() throws Exception {
        ForgeStandIn forge = new ForgeStandIn();
        assertEquals(List.of(0, 1, 0, 1, 0), sizes(forge.villagerTrades(VillagerProfession.f_35591_)));
        assertEquals(List.of(0, 0, 0, 1, 0), sizes(forge.villagerTrades(VillagerProfession.f_35589_)));
        assertEquals(List.of(0, 0, 1, 0, 0), sizes(forge.villagerTrades(VillagerProfession.f_35590_)));
        assertEquals(List.of(0, 2, 0, 0, 1), sizes(forge.villagerTrades(VillagerProfession.f_35595_)));
        // get(2).get(0) is the first level-2 listing, and "nothing" is how describe renders the
        // empty second cost.
        assertEquals("4 f_42616_ + nothing -> 1 f_42457_, max uses 16, xp 2, price multiplier 0.05",
                offer(forge.villagerTrades(VillagerProfession.f_35591_).get(2).get(0)));
    }

    @Test
    void twoCostOfferKeepsBothCostsAndItsResult() throws Exception {
        assertEquals("10 f_42594_ + 1 f_42616_ -> 10 f_41905_, max uses 16, xp 1, price multiplier 0.05",
                offer(new ForgeStandIn().villagerTrades(VillagerProfession.f_35595_).get(2).get(0)));
    }

    @Test
    void otherProfessionKeepsItsTable() throws Exception {
        // A profession that is not one of the stub constants still reaches the subscribers, but it
        // gains no listings.
        assertEquals(List.of(0, 0, 0, 0, 0), sizes(new ForgeStandIn().villagerTrades(new VillagerProfession())));
    }

    @Test
    void eachCallBuildsNewStacks() throws Exception {
        ItemListing listing = new ForgeStandIn().villagerTrades(VillagerProfession.f_35595_).get(2).get(0);
        MerchantOffer first = listing.m_213663_(null, null);
        MerchantOffer second = listing.m_213663_(null, null);
        // Fails if a listing hands out the same stack object on every call.
        assertNotSame(first.costA, second.costA);
        assertNotSame(first.result, second.result);
    }

    @Test
    void wanderingTraderGainsGenericAndRareOffers() throws Exception {
        List<ItemListing> generic = new ArrayList<>();
        List<ItemListing> rare = new ArrayList<>();
        new ForgeStandIn().post(new WandererTradesEvent(generic, rare));
        assertEquals(12, generic.size());
        assertEquals(8, rare.size());
        // f_50195_ is found among Blocks, so this also checks that describe resolves a block's
        // item.
        assertEquals("3 f_42616_ + nothing -> 3 f_50195_, max uses 6, xp 1, price multiplier 0.05", offer(rare.get(0)));
    }
}
