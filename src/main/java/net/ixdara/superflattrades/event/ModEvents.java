/*
 * Adds extra villager and wandering-trader offers through Forge's event bus: the annotation
 * registers the class, and each static handler runs when the game gathers trade lists, appending
 * listings to the lists the event exposes. addCustomTrades checks the profession carried by a
 * VillagerTradesEvent and adds listings to chosen level slots, while addCustomWanderingTrades
 * fills the generic and rare pools of a WandererTradesEvent. Each listing is a lambda that ignores
 * its trader and random source and builds a new MerchantOffer on every call, so no offer object is
 * shared between merchants. Both handlers only append, leaving existing entries in place.
 */
package net.ixdara.superflattrades.event;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "superflattrades")
public class ModEvents {
    /**
     * Each event carries one profession, so each if block below adds trades only when the game is
     * building that profession's table; a profession not matched here is left unchanged.
     */
    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        if (event.getType() == VillagerProfession.f_35591_) {
            // getTrades maps a trade level (1 for novice up to 5 for master) to the mutable list
            // of listings for that level, so get(n) picks the tier at which the new trade unlocks.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Two-stack constructor: cost, result, max uses, villager XP per trade, price
            // multiplier. Here 4 of Items.f_42616_ buy 1 of Items.f_42457_, usable 16 times before
            // restock, granting 2 XP, with 0.05 scaling how far demand and reputation shift the
            // price.
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 4),
                    new ItemStack(Items.f_42457_, 1),
                    16,
                    2,
                    0.05f));

            // Level 4 counterpart with a higher cost of 5 and fewer uses, 12.
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 5),
                    new ItemStack(Items.f_42459_, 1),
                    12,
                    2,
                    0.05f));
        }

        if (event.getType() == VillagerProfession.f_35589_) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Grants 5 XP per use, more than any other listing in this method, which give 1 or 2.
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 1),
                    new ItemStack(Items.f_42692_, 1),
                    12,
                    5,
                    0.05f));
        }

        if (event.getType() == VillagerProfession.f_35590_) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Runs the other way: the villager pays 1 of Items.f_42616_ for 10 of Items.f_42521_.
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42521_, 10),
                    new ItemStack(Items.f_42616_, 1),
                    16,
                    2,
                    0.05f));
        }

        if (event.getType() == VillagerProfession.f_35595_) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Three-stack constructor: first cost, second cost, result, then uses, XP and
            // multiplier; the player must hand over 10 of Items.f_42594_ plus 1 of Items.f_42616_
            // to receive 10 of Items.f_41905_.
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42594_, 10),
                    new ItemStack(Items.f_42616_, 1),
                    new ItemStack(Items.f_41905_, 10),
                    16,
                    1,
                    0.05f));

            // Takes the previous listing's result, 6 of Items.f_41905_, as its first cost, so the
            // two level 2 trades chain toward Items.f_41994_.
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_41905_, 6),
                    new ItemStack(Items.f_42616_, 1),
                    new ItemStack(Items.f_41994_, 6),
                    16,
                    1,
                    0.05f));

            // Level 5 is the top trade tier, so a villager of this profession offers this only
            // after fully levelling up.
            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 1),
                    new ItemStack(Items.f_151048_, 4),
                    16,
                    1,
                    0.05f));
        }

    }

    /**
     * Wandering traders have no profession or levels, so this handler fills the two pools the
     * event exposes instead of level slots.
     */
    @SubscribeEvent
    public static void addCustomWanderingTrades(WandererTradesEvent event) {
        // The generic pool holds everyday offers the trader samples several of; the rare pool is
        // drawn from more sparingly.
        List<VillagerTrades.ItemListing> genericTrades = event.getGenericTrades();
        List<VillagerTrades.ItemListing> rareTrades = event.getRareTrades();

        // Every listing in this method grants 1 XP and uses a 0.05 multiplier, differing only in
        // cost, result and max uses.
        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 4),
                new ItemStack(Items.f_41911_, 1),
                8, 1, .05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 1),
                new ItemStack(Items.f_42533_, 1),
                12, 1, .05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 1),
                new ItemStack(Items.f_42780_, 1),
                8, 1, .05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 1),
                new ItemStack(Items.f_151079_, 1),
                8, 1, .05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 2),
                new ItemStack(Items.f_42208_, 1),
                8, 1, .05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 2),
                new ItemStack(Items.f_42206_, 1),
                8, 1, .05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 2),
                new ItemStack(Items.f_42207_, 1),
                8, 1, .05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 2),
                new ItemStack(Items.f_42209_, 1),
                8, 1, .05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 1),
                new ItemStack(Items.f_151025_, 1),
                12, 1, .05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 1),
                new ItemStack(Items.f_41866_, 1),
                12, 1, .05f));

        // Limited to 5 uses, the lowest among the generic listings.
        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 2),
                new ItemStack(Items.f_151014_, 1),
                5, 1, .05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 1),
                new ItemStack(Items.f_41905_, 4),
                8, 1, .05f));

        // ItemStack accepts a block because block constants implement ItemLike, giving the block's
        // item form.
        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 3),
                new ItemStack(Blocks.f_50195_, 3),
                6, 1, .05f));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 3),
                new ItemStack(Items.f_42279_, 1),
                4, 1, .05f));

        // One use means a given trader sells this a single time.
        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 10),
                new ItemStack(Items.f_151057_, 1),
                1, 1, .05f));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 6),
                new ItemStack(Items.f_220210_, 1),
                4, 1, .05f));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 1),
                new ItemStack(Items.f_151049_, 1),
                8, 1, .05f));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 5),
                new ItemStack(Items.f_151055_, 1),
                4, 1, .05f));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 8),
                new ItemStack(Blocks.f_50056_, 1),
                3, 1, .05f));

        // Costs 64 of Items.f_42616_ for one use, the highest price in this file.
        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 64),
                new ItemStack(Items.f_42448_, 1),
                1, 1, .05f));
    }
}
