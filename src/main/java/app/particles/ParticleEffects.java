/*
 * Registers a ParticleSystem in "ParticleAtlas" for each name in breakNames and clickNames when
 * constructed, then spawns effects by index into those arrays. spawnBreak puts an effect in a new
 * child group and stretches its emitters' duration. getBreakActor spawns straight into a group.
 * addClickEffect spawns after a delay through an action on the parent. The constructor must run
 * before any spawn, and an index outside an array throws.
 */
package app.particles;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.engine.particles.ParticleSystem;

public class ParticleEffects
{
    public static ParticleEffects instance;

    public static String atlasName = "ParticleAtlas";
    /**
     * A break id is an index into this array; for example, MainMenuStage passes 9 for "logo".
     */
    public static String[] breakNames = new String[] {"bluebreak", "greenbreak", "pinkbreak", "violetbreak", "redbreak",
            "yellowbreak", "aquabreak", "choosing", "click", "logo", "special", "special2", "highscore"};

    /**
     * Index 0 is an empty name, so the colored clicks start at 1; registerClicks still registers a
     * system for the empty name.
     */
    public static String[] clickNames = new String[] {"", "click_blue", "click_green", "click_pink", "click_purple",
        "click_red", "click_yellow", "click_aqua"};

    public ParticleEffects()
    {
        ParticleEffects.instance = this;

        // Create all systems
        registerBreaks();
        registerClicks();
    }

    /**
     * Spawns a break effect in a new group that is added to the given group.
     */
    public static Group spawnBreak(int breakId, Vector2 position, float lifetime, Group group)
    {
        Group effectGroup = new Group();
        group.addActor(effectGroup);

        ParticleSystem system = ParticleSystem.get(breakNames[breakId]);
        ParticleEffect effect = system.spawn(effectGroup, position.x, position.y).getEffect();
        // The emitter duration is in milliseconds, so a lifetime of 6.3 s sets every emitter's low
        // duration to 6300.
        for (ParticleEmitter emitter : effect.getEmitters()) emitter.getDuration().setLow(lifetime * 1000);
        return effectGroup;
    }

    public static ParticleEffect getBreakActor(final int breakId, Vector2 position, Group group)
    {
        ParticleSystem system = ParticleSystem.get(breakNames[breakId]);
        return system.spawn(group, position.x, position.y).getEffect();
    }

    public static void addClickEffect(final int index, final Vector2 position, final Group parent, float delay)
    {
        // The spawn happens when the parent's actions update after `delay` seconds; returning true
        // makes the action run once.
        parent.addAction(Actions.delay(delay, new Action()
        {
            @Override
            public boolean act(float delta)
            {
                ParticleSystem system = ParticleSystem.get(clickNames[index]);
                system.spawn(parent, position.x, position.y);
                return true;
            }
        }));
    }

    public void registerBreaks()
    {
        for (int i = 0; i < breakNames.length; i++)
        {
            new ParticleSystem(breakNames[i], atlasName, 1, 1);
        }
    }

    public void registerClicks()
    {
        for (int i = 0; i < clickNames.length; i++)
        {
            new ParticleSystem(clickNames[i], atlasName, 1, 1);
        }
    }
}
