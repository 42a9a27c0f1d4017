#!/usr/bin/env python3
"""Unzips each AAR in <target>/aars: the whole AAR to <target>/aar/<name>/, its classes.jar and libs/*.jar
into <target>/classes, so the app module sees them as one ordinary class-path entry."""
import io, os, sys, zipfile

target = sys.argv[1]
src = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(target, "aar", name[:-4])
    stamp = os.path.join(out, ".done")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(src, name)):
        continue
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(out)
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.startswith("META-INF/") and not member.startswith("META-INF/services"):
                            continue
                        jar.extract(member, classes)
    open(stamp, "w").close()
