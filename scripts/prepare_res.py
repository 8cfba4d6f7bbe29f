#!/usr/bin/env python3
"""Resource step of the Maven build (run by maven-antrun in generate-sources).

Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes go straight into
target/classes, its res into target/aar-res (with the rewrites Debian's aapt v1 needs). Then aapt
builds R for com.app.iblib and every library package, and target/resources.ap_, which Robolectric
finds through com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.abspath(sys.argv[2])
classes = os.path.join(target, 'classes')
res_root = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(res_root, name)
    stamp = out + '.done'
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if not os.path.exists(stamp) or not os.path.exists(os.path.join(classes, '.aar-' + name)):
            shutil.rmtree(out, ignore_errors=True)
            for entry in z.namelist():
                if entry.startswith('res/') and not entry.endswith('/'):
                    z.extract(entry, out)
                elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    jar = z.extract(entry, out)
                    with zipfile.ZipFile(jar) as j:
                        for c in j.namelist():
                            if not c.endswith('/') and not c.startswith('META-INF/'):
                                j.extract(c, classes)
            rewrite(os.path.join(out, 'res'))
            open(stamp, 'w').close()
            open(os.path.join(classes, '.aar-' + name), 'w').close()
    res = os.path.join(out, 'res')
    return package, res if os.path.isdir(res) else None


def rewrite(res):
    """The four rewrites that let aapt v1 read the AARs' newer resource syntax."""
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        old = text
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr ([^>]*?)format="[^"]*"([^>]*name="android:[^"]+")', r'<attr \1\2', text)
            text = re.sub(r'<attr ([^>]*name="android:[^"]+"[^>]*?) format="[^"]*"', r'<attr \1', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
        else:
            text = text.replace('"@id/', '"@+id/')
        if text != old:
            open(path, 'w', encoding='utf-8').write(text)


ATTR = re.compile(r'<attr (format="[^"]*" )?name="([^":]+)"( format="[^"]*")?\s*(/>|>(.*?)</attr>)', re.S)


def dedupe_attrs(dirs):
    """media3-ui and exoplayer-ui define the same attrs: a later definition becomes a reference."""
    seen = set()
    for d in dirs:
        for path in sorted(glob.glob(os.path.join(d, 'values*', '*.xml'))):
            text = open(path, encoding='utf-8').read()
            defined = {m.group(2) for m in ATTR.finditer(text) if m.group(1) or m.group(3) or m.group(5)}

            styleables = [m.span() for m in re.finditer(r'<declare-styleable.*?</declare-styleable>', text, re.S)]

            def repl(m):
                if (m.group(1) or m.group(3) or m.group(5)) and m.group(2) in seen:
                    inside = any(a < m.start() < b for a, b in styleables)
                    return '<attr name="%s"/>' % m.group(2) if inside else ''
                return m.group(0)
            new = ATTR.sub(repl, text)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
            seen |= defined


def main():
    os.makedirs(classes, exist_ok=True)
    packages, dirs = [], []
    for aar in sorted(glob.glob(os.path.join(target, 'aar', '*.aar')), key=lambda p: 'material' not in p):
        package, res = unpack(aar)
        if package != 'com.app.iblib' and package not in packages:
            packages.append(package)
        if res:
            dirs.append(res)
    dedupe_attrs(dirs)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(base, 'src/main/res')]
    for d in dirs:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(packages),
            '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    core_r = os.path.join(gen, 'androidx/core/R.java')
    text = open(core_r).read()
    text = re.sub(r'^(\s*)public static final int ColorStateListItem_lStar = (\d+);',
                  r'\g<0>\n\1public static final int ColorStateListItem_android_lStar = \2;', text, flags=re.M)
    open(core_r, 'w').write(text)
    config = os.path.join(classes, 'com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_custom_package=com.app.iblib\n'
                % os.path.join(target, 'resources.ap_'))


main()
