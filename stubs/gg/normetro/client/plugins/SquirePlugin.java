/* Stand-in for the game client's API (not the real client): a plugin of the framework. It is a Guice module, so its @Provides methods are used; starting it creates its
 * tasks through the injector, registers it and the tasks that ask for events on the event bus, and calls onStart(). */
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Module;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.eventbus.EventBus;

public abstract class SquirePlugin implements Module
{
	@Inject
	private Injector injector;
	@Inject
	private EventBus eventBus;

	@Getter
	private final TaskManager manager = new TaskManager();
	private final List<Object> registered = new ArrayList<>();
	@Getter
	private Instant started;
	@Getter
	@Setter
	private boolean paintDisabled;

	protected abstract Class<?>[] tasks();

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	@Override
	public void configure(Binder binder)
	{
	}

	public void startUp()
	{
		started = Instant.now();
		register(this);
		for (Class<?> type : tasks())
		{
			Task task = (Task) injector.getInstance(type);
			manager.add(task);
			if (type.getAnnotation(TaskDesc.class).register())
			{
				register(task);
			}
		}
		onStart();
	}

	public void forceStop()
	{
		onStop();
		registered.forEach(eventBus::unregister);
		registered.clear();
		manager.clear();
	}

	private void register(Object subscriber)
	{
		eventBus.register(subscriber);
		registered.add(subscriber);
	}
}
