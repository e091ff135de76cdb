package app.particles;

import c.a.a.t.s.f_2;
import c.a.a.v.m;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.engine.particles.ParticleSystem;

/**
 * Registers one particle system per break and click name; the static helpers spawn them by index
 * into those arrays.
 */
public class ParticleEffects
{
    public static ParticleEffects instance;

    public static String atlasName = "ParticleAtlas";
    public static String[] breakNames = new String[] {"bluebreak", "greenbreak", "pinkbreak", "violetbreak", "redbreak",
            "yellowbreak", "aquabreak", "choosing", "click", "logo", "special", "special2", "highscore"};

    public static String[] clickNames = new String[] {"", "click_blue", "click_green", "click_pink", "click_purple",
        "click_red", "click_yellow", "click_aqua"};

    public ParticleEffects()
    {
        // The last constructed instance wins; both screen classes construct one.
        ParticleEffects.instance = this;

        // Create all systems
        registerBreaks();
        registerClicks();
    }

    /**
     * Spawns a break effect in a new group that is added to the given group.
     */
    public static c.a.a.x.a.e_2 spawnBreak(int breakId, m position, float lifetime, c.a.a.x.a.e_2 group)
    {
        // Wrapped in its own group so the caller can handle the whole effect as one unit.
        c.a.a.x.a.e_2 effectGroup = new c.a.a.x.a.e_2();
        group.h1(effectGroup);

        // breakId indexes breakNames, 0 to 12; anything else throws
        // ArrayIndexOutOfBoundsException.
        ParticleSystem effect = ParticleSystem.get(breakNames[breakId]);
        f_2 actor = effect.spawn(effectGroup, position.q, position.r).getEffect();
        actor.Z(lifetime);
        return effectGroup;
    }

    /**
     * Unlike spawnBreak, this spawns straight into group with no wrapper and sets no lifetime.
     */
    public static f_2 getBreakActor(final int breakId, m position, Group group)
    {
        ParticleSystem effect = ParticleSystem.get(breakNames[breakId]);
        f_2 actor = effect.spawn(group, position.q, position.r).getEffect();
        return actor;
    }

    public static void addClickEffect(final int index, final m position, final Group parent, float delay)
    {
        parent.addAction(Actions.delay(delay, new Action()
        {
            @Override
            public boolean act(float delta)
            {
                // Looked up and spawned only when the delay ends, with position read at that
                // moment; returning true makes this run once.
                ParticleSystem effect = ParticleSystem.get(clickNames[index]);
                effect.spawn(parent, position.q, position.r);
                return true;
            }
        }));
    }

    public void registerBreaks()
    {
        for (int i = 0; i < breakNames.length; i++)
        {
            ParticleSystem system = new ParticleSystem(breakNames[i], atlasName, 1, 1);
        }
    }

    public void registerClicks()
    {
        for (int i = 0; i < clickNames.length; i++)
        {
            ParticleSystem system = new ParticleSystem(clickNames[i], atlasName, 1, 1);
        }
    }
}
